#!/bin/sh
set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
for a in target/aar/*.aar; do
  unzip -p $a classes.jar > target/c.jar && unzip -qo target/c.jar -d target/classes
  n=$((n + 9999)) p=$(unzip -p $a AndroidManifest.xml | sed -n 's/.*package="\([^"]*\)".*/\1/p')
  unzip -p $a R.txt | awk -v p=$p -v n=$n 'BEGIN { print "package " p "; class R {" }
    $2 != t { if (t) print "}"; t = $2; print "public static class " t " {" }
    $1 == "int[]" { sub(/^[^ ]+ [^ ]+ /, ""); sub(/ /, "="); print "public static int[] " $0 ";"; next }
    { print "public static int " $3 "=" ($2 == "styleable" ? $4 : 2130706432 + n++) ";" }
    END { print t ? "}}" : "}" }' > target/$p.java
done
javac -d target/classes target/*.java
mvn test
