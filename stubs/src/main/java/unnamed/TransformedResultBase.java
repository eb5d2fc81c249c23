// Stand-in for Play-services TransformedResult: a result that a transform turns into another.
package unnamed;

public abstract class TransformedResultBase<R extends ApiResult> {
}
