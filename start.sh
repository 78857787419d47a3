#!/usr/bin/env bash
# Starts the app under Robolectric from its launcher against the server stand-in (README "Start the app").
set -euo pipefail
cd "$(dirname "$0")"
seed="$(realpath "${1:-stubs/itopserver/seed.json}")"
mvn -B test -Dtest=AppStartTest -Dsurefire.failIfNoSpecifiedTests=false \
  -Ditop.seed="$seed" -Ditop.screenshot="$PWD/target/start.png" | grep -E '^(screen|consent|first tab|screenshot)|Tests run:|BUILD|ERROR'
