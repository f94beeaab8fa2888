#!/bin/bash
# Run by Maven (generate-test-resources): the stand-in backend's self-signed certificate
# (api.app.example, localhost, 127.0.0.1) in target/tls/server.p12, the trust store that the
# tests and tools/start.sh hand the app's JVM, and a hosts file that knows only localhost, so
# that api.app.example does not resolve and no lookup leaves this machine.
set -euo pipefail
cd "$(dirname "$0")/../target"
mkdir -p tls && cd tls
echo "127.0.0.1 localhost" > hosts
[ -f server.p12 ] && [ -f truststore.p12 ] && exit 0
rm -f server.p12 truststore.p12 server.pem
keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -dname CN=api.app.example \
  -ext SAN=dns:api.app.example,dns:localhost,ip:127.0.0.1 -validity 3650 -storetype PKCS12 \
  -keystore server.p12 -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias server -keystore server.p12 -storepass changeit -file server.pem
keytool -importcert -noprompt -alias server -file server.pem -storetype PKCS12 \
  -keystore truststore.p12 -storepass changeit
