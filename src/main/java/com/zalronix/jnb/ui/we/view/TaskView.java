/*
 * Declares the contract for a task screen, with the Presenter repeating the Model's methods. The
 * full task list needs no parameters, while the user's own list and receiving a task take
 * HttpParams. The View gets lists, a bare receiveTask acknowledgement or an error.
 */
package com.zalronix.jnb.ui.we.view;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.MyTaskListBean;
import com.zalronix.jnb.entity.Task;

import java.util.List;

public class TaskView {

    public interface View {

        void getListTask(List<Task.TaskBean> data);

        void getMyTaskList(List<MyTaskListBean> data);

        void receiveTask();

        void onErrorData(String msg);
    }

    public interface Model {
        void getListTask();

        void getMyTaskList(HttpParams params);

        void receiveTask(HttpParams params);

        void cancelTag();
    }

    public interface Presenter {
        void getListTask();

        void getMyTaskList(HttpParams params);

        void receiveTask(HttpParams params);

        void cancelTag();
    }
}
