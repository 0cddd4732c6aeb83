// Stand-in for the Xiaomi MiPush SDK (com.xiaomi.channel.commonutils.logger), not served: only the members this app's classes call.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable t);
}
