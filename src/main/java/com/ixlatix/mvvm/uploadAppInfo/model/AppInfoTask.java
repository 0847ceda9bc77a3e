/*
 * Pairs a task id with the time the task was received. @Keep stops code shrinking from removing or
 * renaming it, and a no-argument constructor is also provided.
 */
package com.ixlatix.mvvm.uploadAppInfo.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class AppInfoTask {
    public String taskId;

    /** 服务器端返回任务拿到的时间*/
    public long receiveTaskTime;

    public AppInfoTask(String taskId, long receiveTaskTime) {
        this.taskId = taskId;
        this.receiveTaskTime = receiveTaskTime;
    }

    public AppInfoTask() {
    }

	@NonNull
	@Override
	public String toString() {
		return "AppInfoTask{" + "taskId='" + taskId + '\'' + ", receiveTaskTime=" + receiveTaskTime + '}';
	}
}
