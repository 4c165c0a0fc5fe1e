package unnamed;

public interface ResultListener {
    void accept(ResultData result);
}
