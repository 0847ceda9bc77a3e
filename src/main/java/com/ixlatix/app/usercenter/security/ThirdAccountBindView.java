/*
 * Screen contract that receives the list of bound third-party accounts to display.
 */
package com.ixlatix.app.usercenter.security;

import com.jess.arms.mvp.IView;
import com.ixlatix.mvp.model.entity.account.UserThirdBindEntity;

import java.util.List;

public interface ThirdAccountBindView extends IView {
  void showThirdAccountList(List<UserThirdBindEntity> entityList);
}
