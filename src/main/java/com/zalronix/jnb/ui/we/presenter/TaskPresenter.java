/*
 * Connects a TaskView.View to the TaskModelImpl it creates. The view's three requests are
 * forwarded to the model as they are. The model's IListener callbacks are relayed straight back to
 * the view: the task list, the receive confirmation, the user's task list and any error string.
 */
package com.zalronix.jnb.ui.we.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.MyTaskListBean;
import com.zalronix.jnb.entity.Task;
import com.zalronix.jnb.ui.we.model.TaskModelImpl;
import com.zalronix.jnb.ui.we.view.TaskView;

import java.util.List;

public class TaskPresenter implements TaskView.Presenter, TaskModelImpl.IListener {

    private TaskView.View view;

    private TaskModelImpl model;

    public TaskPresenter(TaskView.View view) {
        this.view = view;
        // Passing this makes the presenter the model's listener; the view is assigned first, so
        // callbacks arriving later always find it set.
        model = new TaskModelImpl(this);
    }

    @Override
    public void onErrorData(String string) {
        view.onErrorData(string);
    }

    @Override
    public void getListTask(List<Task.TaskBean> list) {
        view.getListTask(list);
    }

    @Override
    public void receiveTask() {
        // The model reports no data for this call, so the view gets only the fact that receiving
        // succeeded.
        view.receiveTask();
    }

    @Override
    public void getMyTaskList(List<MyTaskListBean> list) {
        view.getMyTaskList(list);
    }

    @Override
    public void cancelTag() {
        // Cancels every request the model tagged with itself.
        model.cancelTag();
    }

    @Override
    public void getListTask() {
        model.getListTask();
    }

    @Override
    public void receiveTask(HttpParams httpParams) {
        // The parameters pass through unchanged and are sent as the model's POST form params.
        model.receiveTask(httpParams);
    }

    @Override
    public void getMyTaskList(HttpParams httpParams) {
        model.getMyTaskList(httpParams);
    }
}
