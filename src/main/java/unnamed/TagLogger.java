package unnamed;

public abstract class TagLogger {

    /** Creates a logger tagged with the simple name of the given class. */
    public static TagLogger forClass(Class logClass) {
        // Android runtimes, including ART, report "Dalvik" here. Any other VM gets the plain JVM
        // logger.
        if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
            return new AndroidTagLogger(logClass.getSimpleName());
        }
        return new JvmTagLogger(logClass.getSimpleName());
    }

    /** Logs a message. */
    public abstract void log(String message);
}
