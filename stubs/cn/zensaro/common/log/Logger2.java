// Stand-in for the JMessage sync logger: the same as the internal logger.
package cn.zensaro.common.log;

public class Logger2 extends cn.zensaro.core.log.Logger2 {
}
