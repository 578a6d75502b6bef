package card;

/**
 * Marks the object that reads and sets a card's radius, elevation and shadow padding through its
 * CardDelegate.
 */
public interface CardImpl {
}
