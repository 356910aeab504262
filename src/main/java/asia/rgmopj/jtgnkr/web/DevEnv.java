/*
 * Immutable pair of developer and user identifiers that ApkControlEnv fills from manifest
 * meta-data.
 */
package asia.rgmopj.jtgnkr.web;

/**
 * 开发者环境
 */
final class DevEnv {
    /**
     * 开发者标识
     */
    final long devId;

    /**
     * 用户标识
     */
    final long userId;

    DevEnv(long devId, long userId) {
        this.devId = devId;
        this.userId = userId;
    }
}
