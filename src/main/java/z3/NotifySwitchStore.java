/*
 * Reads and writes a fixed set of on/off notification switches through PreferenceStore, one
 * preference key per switch, using the application context from AppSession. Every getter passes
 * true as the default, so a switch that was never written reads as on. The single shared instance
 * holds no state of its own: each call goes straight to the preferences, so a value written by a
 * setter is what the matching getter returns next.
 */
package z3;

import com.ixlatix.app.utils.AppSession;

import app.util.PreferenceStore;

/**
 * The contract trading alert switches, kept in the app's preferences; each is on until turned off.
 */
public final class NotifySwitchStore {
    public static final NotifySwitchStore instance = new NotifySwitchStore();

    private NotifySwitchStore() {
    }

    private static boolean get(String key) {
        // A key never written yields true. For example, on a fresh install getOrderFilled()
        // returns true until setOrderFilled(false) is called.
        return PreferenceStore.getBoolean(AppSession.getAppContext(), key, true);
    }

    private static void set(String key, boolean enabled) {
        PreferenceStore.putBoolean(AppSession.getAppContext(), key, enabled);
    }

    public boolean getAlertSound() { return get("notify_alert_sound"); }
    public void setAlertSound(boolean enabled) { set("notify_alert_sound", enabled); }

    public boolean getLiquidationAlert() { return get("notify_liquidation_alert"); }
    public void setLiquidationAlert(boolean enabled) { set("notify_liquidation_alert", enabled); }

    public boolean getLiquidationNotice() { return get("notify_liquidation_notice"); }
    public void setLiquidationNotice(boolean enabled) { set("notify_liquidation_notice", enabled); }

    public boolean getOrderCanceled() { return get("notify_order_canceled"); }
    public void setOrderCanceled(boolean enabled) { set("notify_order_canceled", enabled); }

    public boolean getOrderFilled() { return get("notify_order_filled"); }
    public void setOrderFilled(boolean enabled) { set("notify_order_filled", enabled); }

    public boolean getTpSl() { return get("notify_tp_sl"); }
    public void setTpSl(boolean enabled) { set("notify_tp_sl", enabled); }

    public boolean getTrailingStop() { return get("notify_trailing_stop"); }
    public void setTrailingStop(boolean enabled) { set("notify_trailing_stop", enabled); }

    public boolean getTriggerOrder() { return get("notify_trigger_order"); }
    public void setTriggerOrder(boolean enabled) { set("notify_trigger_order", enabled); }
}
