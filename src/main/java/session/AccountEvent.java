package session;

/**
 * What happened to the customer-service chat session that a listener is told about.
 */
public class AccountEvent {
}
