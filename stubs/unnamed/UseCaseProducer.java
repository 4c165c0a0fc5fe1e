// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class UseCaseProducer {
    public UseCaseProducer(AdaptUseCase p0) {
    }
}
