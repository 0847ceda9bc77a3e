package settings;

import com.ixlatix.mvp.model.entity.account.NotificationLanguageEntity;
import com.jess.arms.mvp.IView;

/**
 * The notification settings page, as its presenter sees it: the language notifications are sent
 * in, with the languages to choose from.
 */
public interface NotificationSettingView extends IView {
    void showLanguage(NotificationLanguageEntity result);
}
