SHELL = /bin/bash
FW = /usr/share/android-framework-res/framework-res.apk
R = src/main/java/com/bridalix/luxurycitycar/R.java

all: target/app.apk target/classes

target/app.apk: src/main/AndroidManifest.xml $(shell find src/main/res)
	mkdir -p target/gen
	aapt package -f -m -J target/gen -M src/main/AndroidManifest.xml -S src/main/res -I $(FW) -F $@

target/classes: $(R)
	javac -d $@ $(R)

pairs = grep -o '[A-Za-z_]*=0x[0-9a-f]*' $(1) | sort

test: all
	@p=0; f=0; \
	if diff <($(call pairs,$(R))) <($(call pairs,target/gen/com/bridalix/luxurycitycar/R.java)); \
	then echo "ok: R ids"; p=$$((p+1)); else echo "FAIL: R ids"; f=$$((f+1)); fi; \
	b=$$(aapt dump badging target/app.apk); \
	if grep -q "^application: label='Program' icon='res/drawable/app_icon.png'" <<<"$$b"; \
	then echo "ok: badging"; p=$$((p+1)); else echo "$$b"; echo "FAIL: badging"; f=$$((f+1)); fi; \
	echo "$$p passed, $$f failed"; [ $$f = 0 ]

.PHONY: all test
