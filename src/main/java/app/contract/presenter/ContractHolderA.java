/*
 * Declares an empty final holder class with no fields, methods or behavior.
 */
package app.contract.presenter;

public final class ContractHolderA {
}
