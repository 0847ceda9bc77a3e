package app.account.contract;

import com.jess.arms.mvp.IView;
import com.ixlatix.uicomponents.text.CountdownTextView;

//倒计时视图
public interface SecondAuthView extends IView{
  //获取手机
  String getPhone();
  //获取邮箱
  String getEmail();
  //设置倒计时秒数
  void setCountdownSeconds(int seconds);
  //获取发送码视图
  CountdownTextView getSendCodeView();
  //获取倒计时文本
  CountdownTextView getCountdownView();
  //获取标题视图
  android.widget.TextView getTitleView();
  //获取通知视图
  android.widget.TextView getNoticeView();
  //获取提示视图
  android.widget.TextView getHintView();
  //清除代码
  void clearCode();
  //隐藏键盘
  void hideKeyboard();
}
