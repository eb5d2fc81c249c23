// Stand-in for the Play-services ads clock.
package unnamed;

public interface ClockProvider {
}
