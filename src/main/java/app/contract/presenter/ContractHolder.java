/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package app.contract.presenter;

public final class ContractHolder {
}
