// Stand-in for a Play-services API call (BaseImplementation.ApiMethodImpl) on client A with result R.
package unnamed;

public abstract class ApiCall<R extends ApiResult, A extends Client> {
}
