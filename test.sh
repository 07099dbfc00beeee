#!/bin/bash
# Links res at R.java's ids, then runs the tests.
set -e
mvn -q test-compile
m=~/.m2/repository
awk '/class/{t=$5} /static int/{printf "com.ralnerex.science11817:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/ralnerex/science11817/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link --manifest src/main/AndroidManifest.xml -I $m/org/robolectric/android-all/14-robolectric-10818077/*.jar --stable-ids target/ids.txt -o target/res.apk target/res.zip
unzip -qo $m/androidx/test/monitor/*/*.aar classes.jar -d target
unzip -qo target/classes.jar -d target/test-classes
mvn test "$@"
