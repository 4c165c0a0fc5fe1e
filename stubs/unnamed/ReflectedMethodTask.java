// Stand-in for a Mobile Ads SDK internal signal task that calls a reflected method (not served).
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectedMethodTask {
    public TaskEnvironment environment;
    public Method targetMethod;
    public MessageBuilder messageBuilder;

    public ReflectedMethodTask(TaskEnvironment environment, String className, String methodName, RequestMetadata requestMetadata, int errorCode, int taskId) {
    }

    public void execute() throws IllegalAccessException, InvocationTargetException {
    }
}
