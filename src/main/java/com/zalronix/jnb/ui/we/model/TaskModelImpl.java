/*
 * Runs the task screen's three HTTP calls through OkGo and reports each outcome to the IListener
 * given at construction. The calls are asynchronous, so their results may arrive in any order.
 * Every request is tagged with this instance, so cancelTag can cancel all of them at once. A
 * success is unwrapped from its LjbResponse and passed to the matching listener method. All three
 * failures take the same path: the exception message goes through StringUtils.isContainChinese and
 * the result goes to onErrorData.
 */
package com.zalronix.jnb.ui.we.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.zalronix.jnb.entity.MyTaskListBean;
import com.zalronix.jnb.entity.Task;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.we.view.TaskView;
import com.zalronix.jnb.utils.StringUtils;

import java.util.List;

public class TaskModelImpl implements TaskView.Model {

    /**
     * Gets every result and error; it is set once in the constructor and used only from the
     * request callbacks.
     */
    private IListener iListener;

    public TaskModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    @Override
    public void cancelTag() {
        // OkGo cancels every pending request whose tag is this object, which covers all three
        // calls below.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void getListTask() {
        // A plain GET with no parameters; its response wraps a Task object, not a list.
        GetRequest<LjbResponse<Task>> getRequest = OkGo.<LjbResponse<Task>>get("https://api.taskapp.example/api/TaskNew/list").tag(this);

        getRequest.execute(new JsonCallback<LjbResponse<Task>>() {
            @Override
            public void onSuccess(Response<LjbResponse<Task>> response) {
                // Unwraps body, then data, then its task list, so the listener gets only the list
                // of Task.TaskBean.
                iListener.getListTask(response.body().getData().getTask());
            }

            @Override
            public void onError(Response<LjbResponse<Task>> response) {
                // Runs the shared JsonCallback error handling before the listener is told.
                super.onError(response);
                iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
            }
        });
    }

    @Override
    public void receiveTask(HttpParams httpParams) {
        // A POST carrying the caller's parameters as form params; the payload type is Object
        // because the body is not read.
        PostRequest<LjbResponse<Object>> postRequest = OkGo.<LjbResponse<Object>>post("https://api.taskapp.example/api/Task/receive").tag(this).params(httpParams);

        postRequest.execute(new JsonCallback<LjbResponse<Object>>() {
            @Override
            public void onSuccess(Response<LjbResponse<Object>> response) {
                // Only the fact of success is reported; nothing from the response is passed on.
                iListener.receiveTask();
            }

            @Override
            public void onError(Response<LjbResponse<Object>> response) {
                super.onError(response);
                iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
            }
        });
    }

    @Override
    public void getMyTaskList(HttpParams httpParams) {
        // A GET whose query parameters come from the caller; the data field is already the list.
        GetRequest<LjbResponse<List<MyTaskListBean>>> getRequest = OkGo.<LjbResponse<List<MyTaskListBean>>>get("https://api.taskapp.example/api/Task/getMyTaskList").tag(this).params(httpParams);

        getRequest.execute(new JsonCallback<LjbResponse<List<MyTaskListBean>>>() {
            @Override
            public void onSuccess(Response<LjbResponse<List<MyTaskListBean>>> response) {
                // Passes the data list as it comes, with no unwrapping beyond the envelope.
                iListener.getMyTaskList(response.body().getData());
            }

            @Override
            public void onError(Response<LjbResponse<List<MyTaskListBean>>> response) {
                super.onError(response);
                iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
            }
        });
    }

    /**
     * The callbacks the model reports through; one method per request plus a shared error method.
     */
    public interface IListener {
        void onErrorData(String string);

        void getListTask(List<Task.TaskBean> list);

        void receiveTask();

        void getMyTaskList(List<MyTaskListBean> list);
    }
}
