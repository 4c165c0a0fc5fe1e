// Stand-in for RxJava's Disposable in the shrunk form that DisposableHelper implements (dispose only).
package unnamed;

public interface Disposable {
    void dispose();
}
