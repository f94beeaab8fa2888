#!/bin/bash
# Starts the app: MainActivity under Robolectric through the manifest, with the stand-in backend
# (stubs/) on 127.0.0.1 in the same JVM; prints the screen's texts and reads commands from
# standard input (see src/test/kotlin/com/alex/caloriecounter/StartApp.kt).
#   bash tools/start.sh                   the app and its own stand-in
#   bash tools/start.sh --backend [PORT]  the stand-in alone (reads "/linkapp CODE" lines)
#   bash tools/start.sh --port PORT       the app against the stand-in already running on PORT
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile >&2 </dev/null
args=(-Drobolectric.usePreinstrumentedJars=false -Djavax.net.ssl.trustStore=target/tls/truststore.p12
  -Djavax.net.ssl.trustStorePassword=changeit -Djdk.net.hosts.file=target/tls/hosts -Dapi.fallbackHost=127.0.0.1)
# Robolectric draws natively only on x86_64 here (nativeruntime-dist-compat)
[ "$(uname -m)" = x86_64 ] && args+=(-Drobolectric.graphicsMode=NATIVE)
cp="target/test-classes:target/classes:$(cat target/test-classpath.txt)"
if [ "${1:-}" = --backend ]; then
  exec java -cp "$cp" standin.StandInBackendKt "${@:2}"
fi
[ "${1:-}" = --port ] && args+=(-Dstandin.port="$2")
exec java "${args[@]}" -cp "$cp" org.junit.runner.JUnitCore com.alex.caloriecounter.StartApp
