/*
 * Empty data holder that gets passed to the maintenance view's bind hook.
 */
package com.ixlatix.app.maintenance;

public class MaintenanceInfo {
}
