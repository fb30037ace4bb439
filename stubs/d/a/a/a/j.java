package d.a.a.a;

import java.util.Collection;

/**
 * Stand-in for the crash-reporting SDK's kit group, which is not served here: the kits it holds.
 */
public interface j {
  Collection<? extends i> a();
}
