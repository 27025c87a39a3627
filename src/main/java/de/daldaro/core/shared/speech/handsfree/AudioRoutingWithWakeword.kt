package de.daldaro.core.shared.speech.handsfree
