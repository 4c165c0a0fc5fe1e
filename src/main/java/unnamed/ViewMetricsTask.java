/*
 * When a view is present, this task calls the target method statically with the view, the display
 * metrics and two flag values. It parses the returned string into ViewMetrics and stores the
 * numbers as a ViewMetricsMessage inside the inherited report builder.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class ViewMetricsTask extends ReflectedMethodTask {
    public final View view;

    public ViewMetricsTask(TaskEnvironment queryId, String urlOrigin, String cachedRequestHash, RequestMetadata requestMetadata, int errorCode, int timeout, View view) {
        super(queryId, "0+zdyC6VPJhTjPaEoqOWHTMOFQN+wcQzU7Oc0uK1pdETw1P+GgKsW//19LiWUDiB", "beFEMZ/YBSUug4MSXb2BKymKiM6ZxOOlxExWa37jMlM=", requestMetadata, errorCode, 57);
        this.view = view;
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        // With no view there is nothing to measure, and the report is left untouched.
        if (this.view == null) {
            return;
        }
        // Both flags are read once and reused, so the values passed to the reflected method match
        // which optional fields get set below. A null flag would throw when unboxed.
        Boolean includeFourth = (Boolean) FlagsHolder.instance.flagSource.getValue(FlagsRegistry.includeFourthValue);
        Boolean includeFifth = (Boolean) FlagsHolder.instance.flagSource.getValue(FlagsRegistry.includeFifthValue);
        ViewMetrics metrics = new ViewMetrics((String) targetMethod.invoke(null, this.view, environment.context.getResources().getDisplayMetrics(), includeFourth, includeFifth));
        MessageBuilder builder = ViewMetricsMessage.newBuilder();
        long first = metrics.first;
        // Every setter on builder.instance is preceded by copyOnWrite, and fields below keep that
        // same order.
        builder.copyOnWrite();
        ViewMetricsMessage.setFirst((ViewMetricsMessage) builder.instance, first);
        long second = metrics.second;
        builder.copyOnWrite();
        ViewMetricsMessage.setSecond((ViewMetricsMessage) builder.instance, second);
        long third = metrics.third;
        builder.copyOnWrite();
        ViewMetricsMessage.setThird((ViewMetricsMessage) builder.instance, third);
        // Fifth and fourth are set only when their flags are true, and are otherwise left unset.
        if (includeFifth.booleanValue()) {
            long fifth = metrics.fifth;
            builder.copyOnWrite();
            ViewMetricsMessage.setFifth((ViewMetricsMessage) builder.instance, fifth);
        }
        if (includeFourth.booleanValue()) {
            long fourth = metrics.fourth;
            builder.copyOnWrite();
            ViewMetricsMessage.setFourth((ViewMetricsMessage) builder.instance, fourth);
        }
        ViewMetricsMessage message = (ViewMetricsMessage) builder.build();
        // The built message is attached to the inherited messageBuilder, and that change to the
        // report is execute's only output.
        MessageBuilder reportBuilder = this.messageBuilder;
        reportBuilder.copyOnWrite();
        ReportMessage.setViewMetrics((ReportMessage) reportBuilder.instance, message);
    }
}
