#!/bin/sh
# Stand-in setting for the app's web hosts: writes OUTDIR/hosts (every host name the stand-in
# server answers for, on a loopback address, for -Djdk.net.hosts.file) and OUTDIR/standin.p12 (a
# self-signed RSA key and certificate for all of them, password "changeit", used both as the
# server's key store and as the client's -Djavax.net.ssl.trustStore). The names come from the
# "host" and "site" lines of catalog.txt. The key store is written only when missing.
# Usage: stubs/server/make-certs.sh OUTDIR
set -eu
out=${1:?usage: make-certs.sh OUTDIR}
dir=$(cd "$(dirname "$0")" && pwd)
catalog=${STANDIN_CATALOG:-$dir/catalog.txt}
mkdir -p "$out"
names=$(awk '$1 == "host" { print $2 } $1 == "site" { print $4 }' "$catalog")

# Each checkout gets its own loopback address (127.0.X.Y from its path), so that the tests of two
# checkouts can run at once; the server binds to the address the hosts file gives.
ip=$(printf %s "$out" | cksum | awk '{ print "127.0." int($1 / 256) % 254 + 1 "." $1 % 254 + 1 }')
for n in $names; do echo "$ip $n"; done > "$out/hosts.tmp"
mv "$out/hosts.tmp" "$out/hosts"

if [ ! -s "$out/standin.p12" ]; then
    san="ip:127.0.0.1"
    for n in $names; do san="$san,dns:$n"; done
    rm -f "$out/standin.p12.tmp"
    keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 36500 \
        -dname "CN=stand-in server" -ext "SAN=$san" \
        -storetype PKCS12 -keystore "$out/standin.p12.tmp" -storepass changeit -keypass changeit \
        -noprompt >/dev/null 2>&1
    mv "$out/standin.p12.tmp" "$out/standin.p12"
fi
