package common;

/**
 * The data of a reply that carries no payload; success is read from the ApiResponse wrapper.
 */
public class EmptyResult {
}
