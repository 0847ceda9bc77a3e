/*
 * Runs a single-threaded command loop that fetches app-info tasks for the logged-in user and
 * uploads them with the DeviceInfo payload. Public notify methods and EventBus subscribers post
 * integer commands to a dedicated HandlerThread, and handleCommand runs them one at a time there,
 * so lastUserId and pullIntervalMillis are only touched on that thread. Tasks arrive either from a
 * self-repeating pull (CMD_PULL_TASK) or from a remote subscription that posts CMD_PUSH_TASK.
 * Unseen tasks are saved to the store and uploaded in batches of up to 10; successful ones are
 * recorded and deleted. CMD_APP_START must be handled first, because it registers for EventBus and
 * starts the subscription and pull loop.
 */
package app.appinfo;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlatix.app.MyApplication;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.DeviceUtils;
import com.ixlatix.mvvm.repo.DataResult;
import com.ixlatix.mvvm.uploadAppInfo.model.AppInfoTask;
import com.ixlatix.mvvm.uploadAppInfo.model.UploadTasksData;

import java.util.Objects;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import navigation.AccountLimitConfig;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import app.log.AppLog;

public class FetchAppInfoManager {

    /**
     * Used as a base: uploaded-task records are cleared after seven days and pending tasks after
     * one.
     */
    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    /**
     * Eager singleton; building it at class load also starts the handler thread.
     */
    private static final FetchAppInfoManager INSTANCE = new FetchAppInfoManager();
    static void dispatchMessage(FetchAppInfoManager manager, Message message){
        manager.handleCommand(message);
    }

    /**
     * Command codes carried in Message.what; a new code needs a case in both handleCommand and
     * commandName, since commandName maps any unknown code to CMD_MEMBER_ID_CHANGED.
     */
    private static final int CMD_APP_START = 1;
    private static final int CMD_APP_FOREGROUND = 2;
    private static final int CMD_ENTER_CUSTOMER_PAGE = 3;
    private static final int CMD_LEAVE_CUSTOMER_PAGE = 4;
    private static final int CMD_USER_TOKEN_CHANGED = 5;
    private static final int CMD_WS_ON_OPEN = 6;
    private static final int CMD_PULL_TASK = 7;
    private static final int CMD_PUSH_TASK = 8;
    private static final int CMD_MEMBER_ID_CHANGED = 9;
    private final Handler handler;
    private final SelfTestConfig clock = new SelfTestConfig();
    /**
     * Starts slow; the customer-page enter and leave commands switch between the fast and slow
     * intervals.
     */
    private long pullIntervalMillis = clock.getSlowIntervalMs();
    private String deviceUuid;
    private final UploadTaskStore taskRepository = TaskRepoProvider.instance.getTaskRepo();
    /**
     * Read once when the singleton is built; when false, sendCommand drops every command, so no
     * other command code is ever handled.
     */
    private final boolean fetchEnabled = AccountLimitConfig.getValue("android_is_fetch_app_info", Boolean.FALSE).booleanValue();
    /**
     * User whose remote tasks are currently subscribed, kept so they can be unsubscribed before
     * switching.
     */
    private String lastUserId;

    private FetchAppInfoManager() {
        // All commands run sequentially on this thread's looper, so the blocking network and store
        // calls below never run on the main thread.
        HandlerThread logicThread = new HandlerThread("fetch-app-info-handler-thread");
        logicThread.start();
        Looper looper = logicThread.getLooper();
        handler = new Handler(looper) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                FetchAppInfoManager.dispatchMessage(FetchAppInfoManager.this, msg);
            }
        };
    }

    /**
     * Drops tasks with an empty id and tasks already uploaded; e.g. three tasks, one with an empty
     * id and one already uploaded, save one and trigger an upload.
     */
    private void onNewTasks(List<AppInfoTask> tasks, String source) {
        if (isEmpty(tasks)) return;
        log("onReceiveNewTask:" + tasks.size() + ",source:" + source);
        List<AppInfoTask> tempData = new LinkedList<>();
        for (AppInfoTask task : tasks) {
            if (TextUtils.isEmpty(task.taskId)) continue;
            boolean uploaded = taskRepository.isTaskUploaded(task.taskId);
            if (uploaded) continue;
            tempData.add(task);
        }
        if (isEmpty(tempData)) return;
        taskRepository.saveTasks(tempData);
        // The upload reads from local storage, so it may also pick up older pending tasks, not
        // only the ones just saved.
        uploadTasks();
    }

    private void reschedulePull() {
        // Removing queued pulls first keeps a single pull loop; otherwise each reschedule would
        // add another self-repeating chain. When logged out, the loop stops until the next
        // reschedule.
        handler.removeMessages(CMD_PULL_TASK);
        boolean memberLoggedIn = AppSession.hasUserToken();
        if (memberLoggedIn) {
            sendCommand(CMD_PULL_TASK);
        }
    }

    private void sendCommand(int command) {
        if (!fetchEnabled) return;
        handler.sendEmptyMessage(command);
    }

    /**
     * No feature-flag check is needed here; it is only reached from handleCommand, after a command
     * has already passed sendCommand.
     */
    private void sendCommandDelayed(int command, long delay) {
        handler.sendEmptyMessageDelayed(command, delay);
    }

    /**
     * Logged out: the previous user is unsubscribed and lastUserId keeps its value. Logged in: any
     * previous subscription, even for the same user, is dropped and a new one made, so a reconnect
     * resubscribes.
     */
    private void refreshSubscription() {
        String userId = getUserId();
        if (TextUtils.isEmpty(userId)) {
            if (!TextUtils.isEmpty(lastUserId)) {
                taskRepository.unsubRemoteTasks(lastUserId);
            }
            return;
        }
        if (!TextUtils.isEmpty(lastUserId)) {
            taskRepository.unsubRemoteTasks(lastUserId);
        }
        lastUserId = userId;
        taskRepository.subRemoteTasks(userId, tasks -> {
            // Pushed lists are posted back to the handler thread so onNewTasks runs there rather
            // than on the subscription's callback thread.
            Message.obtain(handler, CMD_PUSH_TASK, tasks).sendToTarget();
            return null;
        });
    }

    private void uploadDeviceInfoIfNeeded() {
        // Once the member id is fetched, CMD_MEMBER_ID_CHANGED reruns the subscription, pull and
        // upload with it.
        DeviceInfo.requestUserId(userInfoData -> sendCommand(CMD_MEMBER_ID_CHANGED));
    }

    private void uploadTasks() {
        String userId = getUserId();
        if (TextUtils.isEmpty(userId)) return;
        List<AppInfoTask> tasks = taskRepository.getLocalTasks(10);
        if (isEmpty(tasks)) return;
        // Blocks this thread for up to 30 seconds; without a payload the tasks stay stored for a
        // later attempt.
        String customerDeviceInfo = DeviceInfo.getCountryCode();
        log("deviceInfo:" + customerDeviceInfo);
        if (TextUtils.isEmpty(customerDeviceInfo)) return;

        DataResult<List<UploadTasksData>> result2 = taskRepository.uploadTasks(tasks, customerDeviceInfo, userId);
        List<UploadTasksData> data = result2.data;

        long ts = System.currentTimeMillis();
        String uuid = getDeviceUuid();
        // Nothing is deleted unless the call succeeded and returned results; unmatched or failed
        // tasks stay local.
        if (result2.success && !isEmpty(data)) {
            List<AppInfoTask> successTasks = new LinkedList<>();
            List<AppInfoTask> errorTasks = new LinkedList<>();
            for (AppInfoTask task : tasks) {
                // E.g. tasks A and B with a response of A true and B false: A is recorded and
                // deleted, B stays for a retry.
                if (isUploadSuccess(task, data)) {
                    successTasks.add(task);
                } else {
                    errorTasks.add(task);
                }
            }
            if (!isEmpty(successTasks)) {
                taskRepository.addUploadedTask(successTasks);
                taskRepository.deleteTasks(successTasks);
            }
        }
    }

    private String commandName(int command) {
        switch (command){
            case CMD_APP_START:return "CMD_APP_START";
            case CMD_APP_FOREGROUND:return "CMD_APP_FOREGROUND";
            case CMD_ENTER_CUSTOMER_PAGE:return "CMD_ENTER_CUSTOMER_PAGE";
            case CMD_LEAVE_CUSTOMER_PAGE:return "CMD_LEAVE_CUSTOMER_PAGE";
            case CMD_USER_TOKEN_CHANGED:return "CMD_USER_TOKEN_CHANGED";
            case CMD_WS_ON_OPEN:return "CMD_WS_ON_OPEN";
            case CMD_PULL_TASK:return "CMD_PULL_TASK";
            case CMD_PUSH_TASK:return "CMD_PUSH_TASK";
            default:return "CMD_MEMBER_ID_CHANGED";
        }
    }

    private String getDeviceUuid() {
        if (deviceUuid == null) {
            deviceUuid = DeviceUtils.getDeviceUuid(MyApplication.getApp());
        }
        return deviceUuid;
    }

    public static FetchAppInfoManager getInstance() {
        return INSTANCE;
    }

    private String getUserId() {
        return DeviceInfo.getUserId();
    }

    private void onForeground() {
        uploadTasks();
    }

    private void onAppStart() {
        // Old records are cleaned up before any new work, so stale tasks are not uploaded.
        taskRepository.tryClearUploadedTask(ONE_DAY_MILLIS * 7);
        taskRepository.deleteExpiredTasks(ONE_DAY_MILLIS);
        // Token and socket events are only received after this point, since registration happens
        // here.
        EventBus.getDefault().register(this);
        refreshSubscription();
        uploadTasks();
        reschedulePull();
        uploadDeviceInfoIfNeeded();
    }

    private void handleCommand(Message message) {
        log("handleCmd:" + commandName(message.what));
        switch (message.what) {
            case CMD_APP_START:
                onAppStart();
                break;
            case CMD_APP_FOREGROUND:
                onForeground();
                break;
            case CMD_ENTER_CUSTOMER_PAGE:
                handleCustomerPageEnter();
                break;
            case CMD_LEAVE_CUSTOMER_PAGE:
                handleCustomerPageLeave();
                break;
            case CMD_USER_TOKEN_CHANGED:
                handleUserTokenChanged();
                break;
            case CMD_WS_ON_OPEN:
                handleWsOnOpen();
                break;
            case CMD_PULL_TASK:
                pullTasks();
                // Reposts itself after every pull, even an empty one, and uses the interval in
                // effect at posting time.
                sendCommandDelayed(CMD_PULL_TASK, pullIntervalMillis);
                break;
            case CMD_PUSH_TASK:
                // obj is the task list attached by the subscription callback in
                // refreshSubscription.
                List<AppInfoTask> list = (List<AppInfoTask>) message.obj;
                pushTasks(list);
                break;
            case CMD_MEMBER_ID_CHANGED:
                handleMemberIdChanged();
                break;
        }
    }

    private void handleCustomerPageEnter() {
        // Rescheduling right away pulls at once and applies the new interval, rather than waiting
        // out the old delay.
        pullIntervalMillis = clock.getFastIntervalMs();
        reschedulePull();
    }

    private void handleCustomerPageLeave() {
        pullIntervalMillis = clock.getSlowIntervalMs();
        reschedulePull();
    }

    private void handleMemberIdChanged() {
        log("handleMemberIdChanged");
        refreshSubscription();
        reschedulePull();
        uploadTasks();
    }

    private void pullTasks() {
        String userId = getUserId();
        if (TextUtils.isEmpty(userId)) return;
        List<AppInfoTask> tasks = taskRepository.fetchRemoteTasks(userId);
        onNewTasks(tasks, "pull");
    }

    /**
     * 实时
     * */
    private void pushTasks(List<AppInfoTask> tasks) {
        String userId = getUserId();
        if (TextUtils.isEmpty(userId)) return;
        onNewTasks(tasks, "push");
    }

    private void handleUserTokenChanged() {
        log("handleUserTokenChanged");
        // Pending tasks are discarded on a token change before the steps run again for the new
        // session.
        taskRepository.clearTasks();
        refreshSubscription();
        reschedulePull();
        uploadTasks();
        uploadDeviceInfoIfNeeded();
    }

    private void handleWsOnOpen() {
        log("handleWsOnOpen");
        refreshSubscription();
    }

    /**
     * Called on whichever thread posts the event; it only queues a command.
     */
    @Subscriber(tag = "WebSocketIOController_Socket_onOpen")
    public void onCoinWsOpen(String tag){
        sendCommand(CMD_WS_ON_OPEN);
    }

    @Subscriber(tag = "user_token_changed")
    public void userTokenChangedEvent(String tag){
        sendCommand(CMD_USER_TOKEN_CHANGED);
    }

    public void notifyForeground() {
        sendCommand(CMD_APP_FOREGROUND);
    }

    public void notifyAppStart() {
        sendCommand(CMD_APP_START);
    }

    public void notifyEnterCustomerPage() {
        sendCommand(CMD_ENTER_CUSTOMER_PAGE);
    }

    public void notifyLeaveCustomerPage() {
        sendCommand(CMD_LEAVE_CUSTOMER_PAGE);
    }

    private boolean isEmpty(List<?> l) {
        return l == null || l.isEmpty();
    }

    /**
     * The first non-null entry with a matching id decides the result; a task with no matching
     * entry counts as failed.
     */
    private boolean isUploadSuccess(AppInfoTask task, List<UploadTasksData> data) {
        for (UploadTasksData entity : data) {
            if (entity == null) continue;
            if (!Objects.equals(task.taskId, entity.id)) continue;
            return entity.result;
        }
        return false;
    }

    private void log(String m) {
        AppLog.tag("FetchAppInfoManager").log(m);
    }
}
