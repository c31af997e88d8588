#!/usr/bin/env bash
# Starts the app in its host (src/test/java/com/motorola/lmsaappclient/AppHost.java) and feeds it
# standard input, one command a line (README.md lists them). Builds first unless NO_BUILD=1.
set -euo pipefail
cd "$(dirname "$0")/.."
if [[ ${NO_BUILD:-0} != 1 ]]; then
  mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-cp.txt >&2 </dev/null
fi
# The log server setting points at this machine (stubs/logserver); LMSA_SETTINGS (e.g. the
# stand-in's settings.txt) overrides it.
exec java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.logging=stderr --add-opens java.base/java.io=ALL-UNNAMED \
  -Dlmsa.log.server=http://127.0.0.1:9300 -Dlmsa.log.dnsServers=127.0.0.1 ${LMSA_SETTINGS:-} \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" \
  org.junit.runner.JUnitCore com.motorola.lmsaappclient.AppHost
