// Stand-in for the Play-services ad action parameters: the ad response they carry.
package unnamed;

final class ActionParams {
    final Object payload;

    ActionParams(AdResponse response) {
        this.payload = response;
    }
}
