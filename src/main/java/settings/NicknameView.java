package settings;

import com.ixlatix.mvp.model.entity.account.NickEntity;
import com.jess.arms.mvp.IView;

/**
 * The nickname page, as its presenter sees it: the effective name, the review status of a new name,
 * and a refused change.
 */
public interface NicknameView extends IView {
    void updateNickname(String nickname);

    void showNicknameStatus(NickEntity nickEntity);

    void showError(String error);
}
