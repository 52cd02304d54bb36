#!/bin/sh
# Stand-in setting for the app's web hosts: writes OUTDIR/hosts (every host name the stand-in
# server answers for, on 127.0.0.1, for -Djdk.net.hosts.file) and OUTDIR/standin.p12 (a
# self-signed RSA key and certificate for all of them, password "changeit", used both as the
# server's key store and as the client's -Djavax.net.ssl.trustStore). The names come from the
# "host" and "site" lines of catalog.txt. Each file is written only when missing.
# Usage: stubs/server/make-certs.sh OUTDIR
set -eu
out=${1:?usage: make-certs.sh OUTDIR}
dir=$(cd "$(dirname "$0")" && pwd)
catalog=${STANDIN_CATALOG:-$dir/catalog.txt}
mkdir -p "$out"
names=$(awk '$1 == "host" { print $2 } $1 == "site" { print $4 }' "$catalog")

if [ ! -s "$out/hosts" ]; then
    for n in $names; do echo "127.0.0.1 $n"; done > "$out/hosts.tmp"
    mv "$out/hosts.tmp" "$out/hosts"
fi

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
