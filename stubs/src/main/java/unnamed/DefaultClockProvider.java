// Stand-in for the Play-services ads clock of the device.
package unnamed;

public class DefaultClockProvider implements ClockProvider {
}
