/*
 * Defers a call on the wrapped LogSqliteDriver: mode 0 makes invoke return LogSqliteDriver.c for
 * it, and any other mode returns LogSqliteDriver.b.
 */
package unnamed;

import app.cash.sqldelight.logs.LogSqliteDriver;

import kotlin.jvm.functions.Function0;

public final class LogDriverSupplier implements Function0 {

    public final int mode;

    public final LogSqliteDriver driver;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return LogSqliteDriver.c(this.driver);
            default:
                return LogSqliteDriver.b(this.driver);
        }
    }

    public LogDriverSupplier(LogSqliteDriver logSqliteDriver, int i) {
        this.mode = i;
        this.driver = logSqliteDriver;
    }
}
