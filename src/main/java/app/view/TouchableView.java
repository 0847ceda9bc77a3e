package app.view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

//处理触摸(滑动)事件的接口
public interface TouchableView{
  //获取父视图
  android.view.ViewParent getParent();
  //获取上下文
  android.content.Context getContext();
  //获取宽度
  int getWidth();
  //获取高度
  int getHeight();
  //处理触摸(滑动)事件
  boolean handleTouchEvent(MotionEvent event);
  //请求重绘
  void postInvalidate();
  //获取根
  View getRootView();
  //获取可视矩形
  boolean getGlobalVisibleRect(Rect r);
}
