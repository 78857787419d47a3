// Stand-in for the JMessage task continuation: work done with a finished task.
package cn.zensaro.core.task;

public interface Continuation {
    Object then(Task task) throws Exception;
}
