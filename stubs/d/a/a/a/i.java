package d.a.a.a;

/**
 * Stand-in for the crash-reporting SDK's kit base, which is not served here: a kit does its work in
 * e() and names itself and its version in q() and s().
 */
public abstract class i<Result> {
  protected abstract Result e();

  public String q() {
    return getClass().getName();
  }

  public String s() {
    return "";
  }
}
