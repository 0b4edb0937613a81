/*
 * Both subscription calls take an InvoiceSubmitter, which may be another actor's proxy;
 * ActorProxyBase.thunk hands such an argument on unchanged, as ProxyAsArgumentTest relies on.
 */
package io.belviren.actors;

/**
 * Holds the protocols that the ContentBasedRouterTest* proxies implement.
 */
public class ContentBasedRouterTest {
  public interface InvoiceSubmitterSubscription {
    void subscribe(ContentBasedRouterTest.InvoiceSubmitter submitter);
    void unsubscribe(ContentBasedRouterTest.InvoiceSubmitter submitter);
  }

  public interface InvoiceSubmitter {
    void submitInvoice(ContentBasedRouterTest.Invoice invoice);
  }

  public static class Invoice {
  }
}
