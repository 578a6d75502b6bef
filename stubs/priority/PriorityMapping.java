// Stands in for datatransport's Priority and PriorityMapping (not served): priority by stored value.
package priority;

public enum PriorityMapping {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    public static PriorityMapping valueOf(int value) {
        return values()[value];
    }
}
