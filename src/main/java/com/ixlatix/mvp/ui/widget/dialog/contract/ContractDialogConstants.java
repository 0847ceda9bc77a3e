/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract;

public final class ContractDialogConstants {
}
