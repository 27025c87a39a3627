package de.daldaro.sdk.binding.maui
