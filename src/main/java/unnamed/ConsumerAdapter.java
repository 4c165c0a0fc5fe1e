/*
 * Casts each accepted object to Consumable and applies it to the target's value; any other type
 * throws ClassCastException.
 */
package unnamed;

public final class ConsumerAdapter implements Consumer {
	public final Target target;

	public ConsumerAdapter(Target target) {
		this.target = target;
	}

	@Override
	public final void accept(Object o) {
		Consumable consumable = (Consumable) o;
		int ignored = SharedConstants.VALUE;
		consumable.apply(this.target.value);
	}
}
