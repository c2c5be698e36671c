#!/usr/bin/env bash
# run.sh test  : installs what is missing, builds and runs all tests.
# run.sh start : installs what is missing, builds and starts the app in Robolectric.
# Both start the MOBILEWEB stand-in (stubs/MobileWebStub.java) on 127.0.0.1:$STUB_PORT first and
# stop it afterwards.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
port=${STUB_PORT:-18080}
java stubs/MobileWebStub.java "$port" &
stub=$!
trap 'kill $stub' EXIT
until (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; do
  kill -0 $stub
  sleep 0.2
done
case "${1:-}" in
  test) mvn -B test -Dstub.port="$port" ;;
  start) mvn -B -q test-compile exec:java -Dstub.port="$port" ;;
  *) echo "usage: run.sh test|start" >&2; exit 2 ;;
esac
