package analytics;

/** The billing role as the DI registers it; billing.BillingManager does the work. */
public interface BillingConnector {
}
