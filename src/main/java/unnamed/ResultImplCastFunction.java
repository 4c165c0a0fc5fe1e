package unnamed;

public final class ResultImplCastFunction extends FunctionBase implements FunctionInterface {

    public static final ResultImplCastFunction INSTANCE = new ResultImplCastFunction();

    public ResultImplCastFunction() {
        super(1);
    }

    /**
     * Returns the argument only if it is a ResultImpl, otherwise null. Any other type of argument
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Object obj2 = (ResultBase) obj;
        if (obj2 instanceof ResultImpl) {
            return (ResultImpl) obj2;
        }
        return null;
    }
}
