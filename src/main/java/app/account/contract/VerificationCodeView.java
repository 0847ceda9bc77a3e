package app.account.contract;

import com.jess.arms.mvp.IView;
import com.ixlatix.uicomponents.input.CountdownInputView;

//验证码视图
public interface VerificationCodeView extends IView{
  //显示验证码错误
  void showCodeError(boolean hasError, String msg);
  //获取输入视图
  CountdownInputView getInputView();
  //获取验证码
  char[] getCode();
  //清空输入
  void clearInput();
  //启动倒计时
  void startCountdown();
  //设置发送使能
  void setSendEnabled(boolean enabled);
}
