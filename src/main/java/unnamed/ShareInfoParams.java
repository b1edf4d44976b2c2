/*
 * Empty parameter type for ShareInfoApi requests.
 */
package unnamed;

public final class ShareInfoParams extends BaseParams {
}
